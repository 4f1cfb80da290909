// Stand-in for Kotlin's "no when branch matched" error.
package a2

class c_2(kind: Byte, id: Int) : RuntimeException()
