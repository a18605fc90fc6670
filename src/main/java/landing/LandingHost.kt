/*
 * Host type the landing presenter attaches; it adds no members beyond MessageView.
 */
package landing

import app.mvp.MessageView

interface LandingHost : MessageView
