/*
 * Adds nothing to MessageView; it is the type that onEvent in ProfileFragmentActions takes.
 */
package app.profile

import app.mvp.MessageView

interface ProfileItemListener : MessageView
