/*
 * An abstract DaijishouFragment subtype that adds no members.
 */
package com.beltazo.daijishou.abstract_fragment_classes

abstract class PlatformNavFragment: DaijishouFragment() {
}
