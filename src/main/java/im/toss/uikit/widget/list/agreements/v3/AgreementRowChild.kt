/*
 * A marker interface with no members, implemented by the medium and small agreement rows.
 */
package im.toss.uikit.widget.list.agreements.v3

interface AgreementRowChild
