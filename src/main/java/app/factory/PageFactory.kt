/*
 * Builds PageSession objects for pageId with doubled capacity, so create(5) sets 10.
 */
package app.factory

class PageFactory(@JvmField val pageId: Long) : PageProvider {

    override fun create(i: Int): Page {
        return PageSession(pageId).apply {
            setCapacity(i * 2)
        }
    }
}
