package app.sorting

/**
 * The store detail screen keeps one; the products keep the order the store gives them.
 */
class ProductSorter
