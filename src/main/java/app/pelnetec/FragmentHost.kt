/*
 * A host for the fragment that declares no members of its own beyond MessageView.
 */
package app.pelnetec

import app.mvp.MessageView

interface FragmentHost : MessageView
