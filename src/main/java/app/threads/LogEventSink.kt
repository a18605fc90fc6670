package app.threads

/**
 * Holds scored log events; PromptOrder sorts its entries by ascending score.
 */
class LogEventSink {
    class Entry(val score: Double)
}
