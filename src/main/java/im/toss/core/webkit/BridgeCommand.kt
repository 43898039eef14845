/*
 * Base for bridge commands, adding nothing beyond the Action interface.
 */
package im.toss.core.webkit

import bridge.core.action.Action

abstract class BridgeCommand : Action
