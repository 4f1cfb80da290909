// Stand-in for a plain mutable map.
package jb

class a_2(capacity: Int) : HashMap<Any?, Any?>(capacity)
