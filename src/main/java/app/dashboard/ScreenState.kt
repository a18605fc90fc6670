/*
 * Wraps each kind of dashboard row in a sealed type, pairing its display data with the model it
 * came from where there is one. BlogState holds nothing, and the two empty-state types carry an
 * EmptyStateView. key() gives each row a string identity: order and course rows use their model's
 * id, while every other kind uses its class name, so all rows of such a kind share one key.
 */
package app.dashboard

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

sealed class ScreenState() {

    /**
     * The when covers every sealed subclass with no else branch, so a new subclass will not
     * compile until it gets a branch here. An order whose id is null falls back to the class name,
     * so two such orders get the same key.
     */
    fun key(): String {
        return when (this) {
            is UserState -> this.javaClass.name
            is ChartState -> this.javaClass.name
            is OrderState -> this.salesOrder.id ?: this.javaClass.name
            is BlogState -> this.javaClass.name
            is CourseState -> this.course.id
            is EmptyChartState -> this.javaClass.name
            is EmptyOrdersState -> this.javaClass.name
        }
    }

    data class UserState(val state: UserRow) : ScreenState() {
        override fun toString(): String = "USER(state=$state)"
    }

    data class ChartState(val state: ChartRow) : ScreenState() {
        override fun toString(): String = "CHART(state=$state)"
    }

    data class OrderState(val state: OrderRow, val salesOrder: SalesOrderModel) : ScreenState() {
        override fun toString(): String = "ORDER(state=$state, salesOrder=$salesOrder)"
    }

    data class CourseState(val state: CourseRow, val course: CourseModel, val userCourse: UserCourseModel?) : ScreenState() {
        override fun toString(): String = "COURSE(state=$state, course=$course, userCourse=$userCourse)"
    }

    // Holds no data: all instances are equal and share one hash code.
    class BlogState : ScreenState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is BlogState
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "BLOG(state=null, blog=null)"
    }

    data class EmptyChartState(val state: ChartData, val emptyStateView: EmptyStateView) : ScreenState() {
        override fun toString(): String = "EMPTY_STATE_CHART(state=$state, emptyStateView=$emptyStateView)"
    }

    data class EmptyOrdersState(val emptyStateView: EmptyStateView) : ScreenState() {
        override fun toString(): String = "EMPTY_STATE_ORDERS(emptyStateView=$emptyStateView)"
    }
}
