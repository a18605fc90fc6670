package app.auth

/** A stored credential as the account library reads it back: the token and its extra values. */
typealias ValuesResult = o2.Credentials
