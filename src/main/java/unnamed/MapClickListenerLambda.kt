/*
 * Map click listener with six shared instances, ids 0 to 5, which each ignore the clicked position
 * and return. Any other id, which only the public constructor can give, throws
 * KotlinNullPointerException on the first click.
 */
package unnamed

import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.LatLng

class MapClickListenerLambda(id: Int) : GoogleMap.OnMapClickListener {
    private val id = id

    companion object {
        val instance0 = MapClickListenerLambda(0)
        val instance1 = MapClickListenerLambda(1)
        val instance2 = MapClickListenerLambda(2)
        val instance3 = MapClickListenerLambda(3)
        val instance4 = MapClickListenerLambda(4)
        val instance5 = MapClickListenerLambda(5)
    }

    override fun onMapClick(latLng: LatLng) {
        when (this.id) {
            0, 1, 2, 3, 4, 5 -> return
            else -> throw KotlinNullPointerException()
        }
    }
}
