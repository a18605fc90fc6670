package services

/** The profile's settings service; the profile screen keeps it but calls nothing on it yet. */
interface SettingsService
