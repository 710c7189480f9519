/*
 * Builds MongoDB criteria from operator names and runs them on PacketMetadata documents.
 * appendCriteria checks the operator and its value, then adds one field condition to an existing
 * chain or starts a new one; findByDynamicCriteria wraps the finished criteria in a query.
 */
package cz.evlevel.fit.persistence.mongodb.repository;

import cz.evlevel.fit.persistence.mongodb.entity.PacketMetadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.springframework.data.mongodb.core.ReactiveMongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.CriteriaDefinition;
import org.springframework.data.mongodb.core.query.Query;

import reactor.core.publisher.Flux;

/**
 * {@link DynamicCriteria} on the reactive Mongo template; Spring Data adds it to {@link PacketMetadataRepository}.
 */
public class DynamicCriteriaImpl implements DynamicCriteria {

    /**
     * Operators that compare the field with one value; for example "gt" with 40 gives {$gt: 40}.
     */
    private static final Map<String, BiFunction<Criteria, Object, Criteria>> SINGLE = Map.of("eq", Criteria::is,
            "ne", Criteria::ne, "lt", Criteria::lt, "lte", Criteria::lte, "gt", Criteria::gt, "gte", Criteria::gte);

    /**
     * Operators that test membership in a collection of values.
     */
    private static final Map<String, BiFunction<Criteria, Collection<?>, Criteria>> LIST = Map.of("in", Criteria::in,
            "nin", Criteria::nin);

    private final ReactiveMongoOperations mongoOperations;

    public DynamicCriteriaImpl(ReactiveMongoOperations mongoOperations) {
        this.mongoOperations = mongoOperations;
    }

    @Override
    public Flux<PacketMetadata> findByDynamicCriteria(CriteriaDefinition criteriaDefinition) {
        return mongoOperations.find(Query.query(criteriaDefinition), PacketMetadata.class);
    }

    @Override
    public Criteria appendCriteria(Criteria criteria, String key, String operation, boolean nested, Object condition, List<Object> conditions, Consumer<? super Throwable> onInvalidData) {
        boolean single = operation != null && SINGLE.containsKey(operation);
        // A known single operator needs condition; any other operator must be in LIST and needs
        // conditions. For example "like" fails both, and "in" with only condition set fails for
        // its null conditions.
        if (single ? condition == null : operation == null || !LIST.containsKey(operation) || conditions == null) {
            onInvalidData.accept(new IllegalArgumentException("Invalid criteria: " + key + " " + operation + " " + (single ? condition : conditions)));
            // The criteria comes back unchanged, null included, after the error goes to
            // onInvalidData.
            return criteria;
        }
        // With nested set, key "protocol" becomes "metadata.protocol", a field inside the metadata
        // document.
        String field = nested ? PacketMetadata.METADATA + "." + key : key;
        // and() adds the field to the same chain, so every appended condition must hold.
        Criteria where = criteria == null ? Criteria.where(field) : criteria.and(field);
        return single ? SINGLE.get(operation).apply(where, condition) : LIST.get(operation).apply(where, conditions);
    }

}
