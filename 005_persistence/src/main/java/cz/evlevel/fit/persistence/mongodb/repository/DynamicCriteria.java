/*
 * Declares MongoDB query operations for PacketMetadata built on Spring Data criteria: one runs a
 * criteria definition and returns matches as a reactive Flux, the other extends an existing
 * Criteria from a key, operation, nesting flag, condition values and an error consumer.
 */
package cz.evlevel.fit.persistence.mongodb.repository;

import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;

import java.util.List;
import java.util.function.Consumer;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.CriteriaDefinition;

import reactor.core.publisher.Flux;

public interface DynamicCriteria {

    Flux<PacketMetadata> findByDynamicCriteria(CriteriaDefinition criteriaDefinition);
    Criteria appendCriteria(Criteria criteria, String key, String operation, boolean nested, Object condition, List<Object> conditions, Consumer<? super Throwable> onInvalidData);

}
