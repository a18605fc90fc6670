// Stands in for Branch's CurrencyType under its renamed name.
package sr

typealias c_2 = io.branch.referral.util.CurrencyType
