// Stands in for ical4j's Date (a calendar date) under the renamed name the code imports.
package tv

typealias c_2 = net.fortuna.ical4j.model.Date
