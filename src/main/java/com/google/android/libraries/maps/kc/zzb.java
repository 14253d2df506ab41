/*
 * Represents a mutable integer point, with zza as x and zzb as y, built directly or from latitude
 * and longitude through zzc. Static helpers test geometry using long arithmetic on coordinate
 * differences. One checks whether a segment crosses the ray from a point, and another whether two
 * segments intersect. For parallel segments the intersection test falls back on the private
 * on-segment and projection checks.
 */
package com.google.android.libraries.maps.kc;

import com.google.android.libraries.maps.model.LatLng;

public final class zzb implements Comparable {
  public int zza;
  public int zzb;

  public zzb() {
    this(0, 0);
  }

  @Override
  public final int compareTo(Object o) {
    zzb other = (zzb) o;
    // Orders by zza first and zzb second and returns the raw difference, so (1,5) against (1,2)
    // gives 3.
    if (this.zza == other.zza) {
      return this.zzb - other.zzb;
    }
    return this.zza - other.zza;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof zzb)) {
      return false;
    }
    zzb other = (zzb) obj;
    return this.zza == other.zza && this.zzb == other.zzb;
  }

  @Override
  public final int hashCode() {
    // Mixes x and y through a fixed run of subtractions, shifts and xors on the two fields alone,
    // so equal points hash equally, as equals requires.
    int x = this.zza;
    int y = this.zzb;
    int a = 0 ^ (x - y);
    int b = (y - a) ^ (a << 8);
    int c = ((0 - a) - b) ^ (b >> 13);
    int d = ((a - b) - c) ^ (c >> 12);
    int e = ((b - c) - d) ^ (d << 16);
    int f = ((c - d) - e) ^ (e >> 5);
    int g = ((d - e) - f) ^ (f >> 3);
    int h = ((e - f) - g) ^ (g << 10);
    return (h >> 15) ^ ((f - g) - h);
  }

  @Override
  public final String toString() {
    int x = this.zza;
    int y = this.zzb;
    StringBuilder sb = new StringBuilder(25);
    sb.append("(");
    sb.append(x);
    sb.append(",");
    sb.append(y);
    sb.append(")");
    return sb.toString();
  }

  // Whether point lies on the segment from start to end, checked through lengths and the dot product.
  private static boolean zzc(zzb start, zzb end, zzb point) {
    long dx1 = (long) (end.zza - start.zza);
    long dy1 = (long) (end.zzb - start.zzb);
    long dx2 = (long) (point.zza - start.zza);
    long dy2 = (long) (point.zzb - start.zzb);
    double segmentLength = Math.sqrt((dy1 * dy1) + (dx1 * dx1));
    double pointDistance = Math.sqrt((dy2 * dy2) + (dx2 * dx2));
    // The point is on the segment when it is no farther from start than end is and the dot product
    // equals the product of the two lengths, which needs both vectors to point the same way. For
    // start (0,0), end (4,0) and point (2,0), the lengths are 4 and 2 and the dot product is 8, so
    // the result is true.
    if (pointDistance > segmentLength || (dx1 * dx2) + (dy1 * dy2) != segmentLength * pointDistance) {
      return false;
    }
    return true;
  }

  public final void zza(zzb other) {
    zza(other.zza, other.zzb);
  }

  public zzb(int x, int y) {
    this.zza = x;
    this.zzb = y;
  }

  public final void zza(int x, int y) {
    this.zza = x;
    this.zzb = y;
  }

  public static zzb zza(double latitude, double longitude) {
    // Longitude goes to x and latitude to y, the same as in the LatLng constructor below.
    return new zzb(zzc.zza(longitude), zzc.zzb(latitude));
  }

  public zzb(LatLng latLng) {
    this(zzc.zza(latLng.longitude), zzc.zzb(latLng.latitude));
  }

  public final LatLng zza() {
    // Rebuilds a LatLng with y supplying the latitude and x the longitude.
    return new LatLng(zzc.zzc(this.zzb), zzc.zzb(this.zza));
  }

  // Whether the projection of point falls within the segment from start to end.
  private static boolean zzb(zzb start, zzb end, zzb point) {
    long dx1 = (long) (end.zza - start.zza);
    long dy1 = (long) (end.zzb - start.zzb);
    long dx2 = (long) (point.zza - start.zza);
    long dy2 = (long) (point.zzb - start.zzb);
    long dot = (dx1 * dx2) + (dy1 * dy2);
    // The dot product lies between 0 and the squared length exactly when the point's projection
    // falls between start and end; the caller uses it only after establishing collinearity.
    return dot >= 0 && dot <= (dx1 * dx1) + (dy1 * dy1);
  }

  // Whether the segments first-second and third-fourth intersect.
  public static boolean zza(zzb first, zzb second, zzb third, zzb fourth) {
    int dx1 = second.zza - first.zza;
    int dy1 = second.zzb - first.zzb;
    int dx2 = fourth.zza - third.zza;
    int dy2 = fourth.zzb - third.zzb;
    int offsetX = third.zza - first.zza;
    int offsetY = third.zzb - first.zzb;
    // cross is zero only when the two directions are parallel or one segment has zero length.
    long cross = (((long) dx2) * ((long) dy1)) - (((long) dy2) * ((long) dx1));
    if (cross == 0) {
      // Parallel segments that start at the same point meet there.
      if (offsetX == 0 && offsetY == 0) {
        return true;
      }
      // A nonzero cross of the offset with the first direction means the parallel lines are
      // distinct, so the segments cannot meet.
      if (((((long) offsetX) * ((long) dy1)) - (((long) offsetY) * ((long) dx1))) != 0) {
        return false;
      }
      if (dx1 == 0 && dy1 == 0) {
        return zzc(third, fourth, first);
      }
      if (dx2 == 0 && dy2 == 0) {
        return zzc(first, second, third);
      }
      if (zzb(first, second, third) || zzb(first, second, fourth) || zzb(third, fourth, first) || zzb(third, fourth, second)) {
        return true;
      }
      return false;
    }
    // t is the crossing's parameter along third-fourth and u its parameter along first-second;
    // both must lie in [0,1], endpoints included. For (0,0)-(2,2) against (0,2)-(2,0), cross is 8,
    // t is 4/8 and u is -4/-8, so both are 0.5 and the segments meet at (1,1).
    double t = ((double) ((((long) dx1) * ((long) offsetY)) + (((long) (-offsetX)) * ((long) dy1)))) / ((double) cross);
    if (t < 0.0d || t > 1.0d) {
      return false;
    }
    double u = ((double) ((((long) offsetX) * ((long) dy2)) - (((long) offsetY) * ((long) dx2)))) / ((double) (-cross));
    if (u < 0.0d || u > 1.0d) {
      return false;
    }
    return true;
  }

  // Whether the segment from start to end crosses the ray from point towards increasing y.
  public static boolean zza(zzb start, zzb end, zzb point) {
    int x1 = start.zza;
    int y1 = start.zzb;
    int x2 = end.zza;
    int y2 = end.zzb;
    int px = point.zza;
    int py = point.zzb;
    // At least one end must lie above py, and px must fall in the half-open range from the smaller
    // x up to the larger x. A vertical segment therefore never counts. When one edge ends at px on
    // its left and the next starts there on its right, the pair gives one crossing, not two.
    if (y1 <= py && y2 <= py) {
      return false;
    }
    if (px >= x1 && px >= x2) {
      return false;
    }
    if (px < x1 && px < x2) {
      return false;
    }
    if (x2 >= x1) {
      // When x2 > x1, the segment's y at px exceeds py exactly when (px-x1)(y2-y1) >
      // (py-y1)(x2-x1). For (0,0)-(10,10) and point (5,2), 50 > 20, so the segment crosses. When
      // x2 < x1 the negative x2-x1 flips the comparison, which is why the other branch uses <.
      if (((long) (px - x1)) * (y2 - y1) > ((long) (py - y1)) * (x2 - x1)) {
        return true;
      }
      return false;
    } else if (((long) (px - x1)) * (y2 - y1) < ((long) (py - y1)) * (x2 - x1)) {
      return true;
    } else {
      return false;
    }
  }
}
