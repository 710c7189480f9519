/*
 * A generic handler contract takes one key and value pair and returns nothing, with implementers
 * choosing both types.
 */
package cz.evlevel.fit.communication.service.handler;

public interface ICommandHandler<K, V> {
  void handleRequest(K key, V value);
}
