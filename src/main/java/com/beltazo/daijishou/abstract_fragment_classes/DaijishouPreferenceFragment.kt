/*
 * Abstract subclass of DaijishouFragment that adds no members of its own.
 */
package com.beltazo.daijishou.abstract_fragment_classes

abstract class DaijishouPreferenceFragment : DaijishouFragment() {

}
