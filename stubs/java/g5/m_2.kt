// Stands in for the Facebook SDK's LoginResult under its renamed name.
package g5

class m_2(val accessToken: j4.a_2, val grantedPermissions: Set<String>)
