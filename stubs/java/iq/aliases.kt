// Stands in for Nimbus JOSE's algorithm names under renamed names: d_2 EncryptionMethod, h_2 JWEAlgorithm, n_2 JWSAlgorithm.
package iq

typealias d_2 = com.nimbusds.jose.EncryptionMethod
typealias h_2 = com.nimbusds.jose.JWEAlgorithm
typealias n_2 = com.nimbusds.jose.JWSAlgorithm
