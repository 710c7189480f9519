package cz.evlevel.fit.distributedrepository.service.pcap.parser;

/*
    Interface defining completion e.g. end
    of file callback
 */
public interface OnCompleteCallback {
    /**
     * Called once the input has been fully read.
     */
    void doOnComplete();
}
