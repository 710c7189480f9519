/*
 * Two operation values, STORE and LOAD, with no behaviour attached to either.
 */
package cz.evlevel.fit.communication.command;

public enum Operation {
  STORE, LOAD
}
