package app.auth

/**
 * The extra values stored with an account's credential (refresh token, expiry date, realm token),
 * keyed without the credential type's prefix; null when the account holds no credential.
 */
class ValuesResult(val values: Map<String, String>?)
