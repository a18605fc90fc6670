/*
 * Closed set of graphic states, with only a none state so far.
 */
package app.common.graphic

sealed class GraphicState {
    object GraphicStateNone : GraphicState()
}
