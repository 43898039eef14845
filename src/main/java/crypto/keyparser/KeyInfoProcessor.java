package crypto.keyparser;

import crypto.keyinfo.KeyInfo;

/**
 * KeyInfo 객체를 받아서 처리한다.
 */
public abstract class KeyInfoProcessor {

 /**
  * Subclasses decide how each KeyInfo is handled; nothing is returned.
  */
 public abstract void processKeyInfo(KeyInfo info);
}
