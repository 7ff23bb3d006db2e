/*
 * Class with no members or behaviour.
 */
package model;

public class EmptyMarkerA {
}
