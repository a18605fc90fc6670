// Stands in for Nimbus JOSE's AuthenticatedCipherText under a renamed name.
package lq

typealias AesCbcHmacResult = com.nimbusds.jose.crypto.impl.AuthenticatedCipherText
