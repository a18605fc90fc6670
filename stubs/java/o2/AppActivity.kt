// Stands in for the account-authenticator library's activity base (renamed o2): its authentication activity.
package o2

abstract class AppActivity : h_2()
