// Stands in for the account-authenticator library's activity base (renamed o2): an AppCompatActivity.
package o2

import androidx.appcompat.app.AppCompatActivity

abstract class AppActivity : AppCompatActivity()
