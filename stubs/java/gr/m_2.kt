// Stands in for Groupie's Section under its renamed name: r = setHeader, t = update.
package gr

import com.xwray.groupie.Group
import com.xwray.groupie.Section

open class m_2 : Section() {
    fun r(header: Group) = setHeader(header)
    fun t(groups: Collection<Group>) = update(groups)
}
