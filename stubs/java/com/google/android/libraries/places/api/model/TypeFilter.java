// Stand-in for the Places SDK's TypeFilter, because no version of that SDK is served by a registry
// reachable here. ADDRESS keeps only suggestions that are street addresses.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
