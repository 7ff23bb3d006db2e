/*
 * Abstract type, parameterized by a String subtype, with no members.
 */
package app.base;

public abstract class AbstractStringKey<T extends String>
{

}
