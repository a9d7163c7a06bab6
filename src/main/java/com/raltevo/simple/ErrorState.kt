package com.raltevo.simple

/**
 * The product request's outcome for the page: networkError true when no products came.
 */
class ErrorState(@JvmField val networkError: Boolean) : TimestampedAction()
