package com.cylerix.mobile.android

/**
 * Constant names are stored in preferences, so renaming one breaks valueOf for saved values.
 */
enum class EnvironmentType {
    QA4,
    QA5,
    QA7,
    QA8,
    PRODUCTION,
    /** Stand-in of the app's backend (stubs/server), on this machine, for local runs and tests. */
    LOCAL
}
