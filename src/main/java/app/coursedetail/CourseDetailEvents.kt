/*
 * Marker for course detail navigation events, carrying only what MessageView declares.
 */
package app.coursedetail

import app.mvp.MessageView

interface CourseDetailEvents : MessageView
