/*
 * Creates network interceptors as Koin definition functions. The id picks which interceptor a call
 * builds, and the scope and parameters are ignored. Each invoke returns a new interceptor, and the
 * companion holds one factory per id.
 */
package unnamed

import android.os.Build
import com.cylerix.olo.data.network.interceptor.CacheInterceptor
import com.cylerix.olo.data.network.interceptor.OloApiVersionInterceptor
import com.cylerix.olo.data.network.interceptor.CyleRixUserAgentInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NetworkInterceptorFactory : Function2<Scope, DefinitionParameters, Any> {
    // Selects the interceptor: 0 = user agent, 1 = API version, 2 = cache.
    val id: Int
    constructor(arg: Int) {
        id = arg
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any = when (id) {
        0 -> {
            // Built from fixed strings plus the device model and SDK level read from Build each
            // time it is invoked.
            CyleRixUserAgentInterceptor(
                "com.example.android.olo",
                "1.0.2", Build.MODEL, Build.VERSION.SDK_INT, "050584"
            )
        }
        1 -> {
            OloApiVersionInterceptor()
        }
        2 -> {
            CacheInterceptor()
        }
        else -> throw NullPointerException()
    }

    companion object {
        @JvmField
        val instance0: NetworkInterceptorFactory = NetworkInterceptorFactory(0)
        @JvmField
        val instance1: NetworkInterceptorFactory = NetworkInterceptorFactory(1)
        @JvmField
        val instance2: NetworkInterceptorFactory = NetworkInterceptorFactory(2)
    }
}
