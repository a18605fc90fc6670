/*
 * One touch listener class serves three fragment types. Each constructor records a type code (0, 1
 * or 2) beside the fragment, and onTouch casts back by that code to call hideLoading.
 */
package app.addcard.ui

import android.view.MotionEvent
import android.view.View
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.foodDetail.FoodDetailFragment
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment

/**
 * Touch listener shared by several fragments; `type` tells which fragment is held.
 */
public class FragmentClickListener : View.OnTouchListener {
  private val type: Int
  /**
   * Stored as Any; the type code chosen by the constructor is what makes the cast in onTouch
   * match.
   */
  private val fragment: Any

  public constructor(fragment: AddCardFragment) {
    this.type = 0
    this.fragment = fragment
  }

  public constructor(fragment: FoodDetailFragment) {
    this.type = 1
    this.fragment = fragment
  }

  public constructor(fragment: LocationDetailFragment) {
    this.type = 2
    this.fragment = fragment
  }

  /**
   * Every branch returns false, so the touch is not consumed and the view still receives its
   * normal handling.
   */
  public override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    // Type 2 is handled by the else branch.
    when (this.type) {
      0 -> {
        (this.fragment as AddCardFragment).hideLoading()
        return false
      }
      1 -> {
        (this.fragment as FoodDetailFragment).hideLoading()
        return false
      }
      else -> {
        (this.fragment as LocationDetailFragment).hideLoading()
        return false
      }
    }
  }
}
