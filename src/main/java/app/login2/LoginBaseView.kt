/*
 * A message-showing view that serves as the login alert passed to showLoginPrompt.
 */
package app.login2

import app.mvp.MessageView

interface LoginBaseView : MessageView;
