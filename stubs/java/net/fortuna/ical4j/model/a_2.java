// Stands in for ical4j's Recur under a renamed name, with the fields that the app's recurrence
// code reads and writes: b frequency, c until, d count, e interval, f_4/g/h second, minute and hour
// lists, i day list, j/k/l month-day, year-day and week-number lists, m month list, n set
// positions, p week start, q the calendar's first weekday, o the rule transformers by part name.
// g() checks the rule and d() builds the transformers; f steps a calendar to the next period.
package net.fortuna.ical4j.model;

import net.fortuna.ical4j.transform.recurrence.ByDayRule;
import net.fortuna.ical4j.transform.recurrence.ByHourRule;
import net.fortuna.ical4j.transform.recurrence.ByMinuteRule;
import net.fortuna.ical4j.transform.recurrence.ByMonthDayRule;
import net.fortuna.ical4j.transform.recurrence.ByMonthRule;
import net.fortuna.ical4j.transform.recurrence.BySecondRule;
import net.fortuna.ical4j.transform.recurrence.BySetPosRule;
import net.fortuna.ical4j.transform.recurrence.ByWeekNoRule;
import net.fortuna.ical4j.transform.recurrence.ByYearDayRule;
import net.fortuna.ical4j.transform.Transformer;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class a_2 implements Serializable {
    /** Marks the constructor that leaves every field for the caller to set. */
    public static final class a {
        private a() {
        }
    }

    /** Debug logging of the expansion steps; off. */
    public static final class Log implements Serializable {
        public boolean a() {
            return false;
        }
    }

    /** Most consecutive periods without a candidate before an expansion gives up. */
    public static int t = 1000;

    public final Log a = new Log();
    public Recur.Frequency b;
    public Date c;
    public Integer d;
    public Integer e;
    public NumberList f_4;
    public NumberList g;
    public NumberList h;
    public WeekDayList i;
    public NumberList j;
    public NumberList k;
    public NumberList l;
    public MonthList m;
    public NumberList n;
    public final Map<String, Rule> o = new HashMap<>();
    public WeekDay.Day p;
    public int q = Calendar.MONDAY;

    /** One BYxxx part of the rule. */
    public interface Rule extends Serializable {
        DateList a(DateList dates);
    }

    public a_2(a marker) {
    }

    /** Parses a rule such as "FREQ=WEEKLY;BYDAY=MO". */
    public a_2(String rule) throws ParseException {
        Recur recur = new Recur(rule);
        b = recur.getFrequency();
        c = recur.getUntil();
        d = recur.getCount() >= 1 ? recur.getCount() : null;
        e = recur.getInterval() >= 1 ? recur.getInterval() : null;
        f_4 = recur.getSecondList();
        g = recur.getMinuteList();
        h = recur.getHourList();
        i = recur.getDayList();
        j = recur.getMonthDayList();
        k = recur.getYearDayList();
        l = recur.getWeekNoList();
        m = recur.getMonthList();
        n = recur.getSetPosList();
        p = recur.getWeekStartDay();
        g();
        d();
    }

    public Recur.Frequency a() {
        return b;
    }

    /** The count limit, or -1 without one. */
    public int b() {
        return d == null ? -1 : d;
    }

    /** Checks the rule: it needs a frequency. */
    public void g() {
        if (b == null) {
            throw new IllegalArgumentException("A recurrence rule needs a frequency");
        }
    }

    /** Fills missing lists with empty ones and builds the transformer of each part present. */
    public void d() {
        if (f_4 == null) f_4 = new NumberList(0, 59, false);
        if (g == null) g = new NumberList(0, 59, false);
        if (h == null) h = new NumberList(0, 23, false);
        if (i == null) i = new WeekDayList();
        if (j == null) j = new NumberList(1, 31, true);
        if (k == null) k = new NumberList(1, 366, true);
        if (l == null) l = new NumberList(1, 53, true);
        if (m == null) m = new MonthList();
        if (n == null) n = new NumberList(1, 366, true);
        if (p != null) {
            q = WeekDay.getCalendarDay(WeekDay.getWeekDay(p));
        }
        Optional<WeekDay.Day> start = Optional.ofNullable(p);
        o.clear();
        put("BYMONTH", !m.isEmpty(), new ByMonthRule(m, b, start));
        put("BYWEEKNO", !l.isEmpty(), new ByWeekNoRule(l, b, start));
        put("BYYEARDAY", !k.isEmpty(), new ByYearDayRule(k, b, start));
        put("BYMONTHDAY", !j.isEmpty(), new ByMonthDayRule(j, b, start));
        put("BYDAY", !i.isEmpty(), new ByDayRule(i, b, start));
        put("BYHOUR", !h.isEmpty(), new ByHourRule(h, b, start));
        put("BYMINUTE", !g.isEmpty(), new ByMinuteRule(g, b, start));
        put("BYSECOND", !f_4.isEmpty(), new BySecondRule(f_4, b, start));
        put("BYSETPOS", !n.isEmpty(), new BySetPosRule(n));
    }

    private void put(String part, boolean present, Transformer<DateList> transformer) {
        if (present) {
            o.put(part, transformer::transform);
        }
    }

    /** The calendar moved on by one interval of the frequency; the argument is not changed. */
    public Calendar f(Calendar calendar) {
        Calendar next = (Calendar) calendar.clone();
        int interval = e == null || e < 1 ? 1 : e;
        switch (b) {
            case SECONDLY: next.add(Calendar.SECOND, interval); break;
            case MINUTELY: next.add(Calendar.MINUTE, interval); break;
            case HOURLY: next.add(Calendar.HOUR_OF_DAY, interval); break;
            case DAILY: next.add(Calendar.DAY_OF_YEAR, interval); break;
            case WEEKLY: next.add(Calendar.WEEK_OF_YEAR, interval); break;
            case MONTHLY: next.add(Calendar.MONTH, interval); break;
            default: next.add(Calendar.YEAR, interval); break;
        }
        return next;
    }

    /** The rule as RRULE text, such as "FREQ=WEEKLY;INTERVAL=1;BYDAY=MO". */
    @Override
    public String toString() {
        Recur.Builder builder = new Recur.Builder().frequency(b).until(c).count(d).interval(e);
        if (f_4 != null && !f_4.isEmpty()) builder.secondList(f_4);
        if (g != null && !g.isEmpty()) builder.minuteList(g);
        if (h != null && !h.isEmpty()) builder.hourList(h);
        if (i != null && !i.isEmpty()) builder.dayList(i);
        if (j != null && !j.isEmpty()) builder.monthDayList(j);
        if (k != null && !k.isEmpty()) builder.yearDayList(k);
        if (l != null && !l.isEmpty()) builder.weekNoList(l);
        if (m != null && !m.isEmpty()) builder.monthList(m);
        if (n != null && !n.isEmpty()) builder.setPosList(n);
        if (p != null) builder.weekStartDay(p);
        return builder.build().toString();
    }
}
