/*
 * Single-method callback that receives the Throwable from a failed operation.
 */
package cz.evlevel.fit.distributedrepository.service.pcap.parser;

/*
    Error callback interface
 */
@FunctionalInterface
public interface OnFailureCallback {
    void doOnFailure(Throwable ex);
}
