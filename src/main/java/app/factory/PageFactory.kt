package app.factory

import kotlin.jvm.internal.m_2

class PageFactory(@JvmField val pageId: Long) : PageProvider {

    override fun create(i: Int): Page {
        return PageSession(pageId).apply {
            // Twice i is passed on; i * 2 overflows Int above 1073741823.
            setCapacity(m_2.h(i * 2))
        }
    }
}
