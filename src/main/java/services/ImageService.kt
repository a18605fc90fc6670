package services

/** The profile's image service; the profile screen keeps it but calls nothing on it yet. */
interface ImageService
