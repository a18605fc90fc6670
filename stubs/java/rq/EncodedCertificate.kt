// Stands in for Nimbus JOSE's Base64 value (a Base64-encoded certificate) under a renamed name.
package rq

typealias EncodedCertificate = com.nimbusds.jose.util.Base64
