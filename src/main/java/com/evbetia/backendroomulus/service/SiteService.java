/*
 * Spring service for sites: looks one up by UUID, saves with UUID generation, and lists sites
 * either one page at a time or all at once through SiteRepository.
 */
package com.evbetia.backendroomulus.service;

import com.evbetia.backendroomulus.model.Site;
import com.evbetia.backendroomulus.repository.SiteRepository;

import jakarta.transaction.Transactional;

import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class SiteService {

    private final SiteRepository siteRepository;

    @Transactional
    public Site getSite(UUID id) {
        // Null when the id is unknown.
        return siteRepository.findById(id).orElse(null);
    }

    public Site upsertSite(Site site) {
        if (site.getId() == null) site.setId(UUID.randomUUID());
        return siteRepository.save(site);
    }

    public Page<Site> findAllByPage(Pageable pageable) {
        // The Pageable sets page number, size and sort, and the returned Page also carries the
        // total count.
        return siteRepository.findAll(pageable);
    }

    public List<Site> getAllSites() {return siteRepository.findAll(); }

}
