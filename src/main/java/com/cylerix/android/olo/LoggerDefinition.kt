/*
 * Binds the domain Logger interface in Koin to a TimberLogger instance.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.logger.Logger

import org.koin.core.definition.Definition

internal val LoggerDefinition: Definition<Logger> = {
    TimberLogger()
}
