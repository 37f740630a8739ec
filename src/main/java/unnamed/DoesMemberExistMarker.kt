/*
 * Empty class; MemberExistenceModel reads its enclosingMethod for a method name.
 */
package unnamed

class DoesMemberExistMarker
{
}
