// Stands in for ical4j's NumberList under a renamed name.
package tv

import net.fortuna.ical4j.model.NumberList

class i_2(minValue: Int, maxValue: Int, allowsNegativeValues: Boolean) :
    NumberList(minValue, maxValue, allowsNegativeValues)
