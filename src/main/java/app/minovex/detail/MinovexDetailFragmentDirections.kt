package app.minovex.detail

import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts.Argument

/**
 * The navigation actions that leave the minovex detail screen.
 */
object MinovexDetailFragmentDirections {
    fun actionToMinovexDetail(argument: Argument) = ActionMinovexDetailFragmentToMinovexDetailFragment(argument)
}
