// Stands in for the Facebook SDK's LoginResult (renamed g5.m_2): a = the access token.
package g5

class m_2(@JvmField val a: j4.a_2)
