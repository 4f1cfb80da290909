// Stand-in for a dependency-injection Provider.
package inject

interface Supplier<T> {
    fun get(): T
}
