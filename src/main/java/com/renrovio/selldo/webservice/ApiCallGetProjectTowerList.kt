package com.renrovio.selldo.webservice

import com.renrovio.selldo.productsAndServices.towers.model.ModelProjectTower
import com.renrovio.selldo.productsAndServices.towers.repository.TowerListRepository

suspend fun ApiCall.getProjectTowerList(
    towerListRepository: TowerListRepository,
    map: HashMap<String, String>,
    page: Int,
): ArrayList<ModelProjectTower>? {
    // The filter map comes before the page here, matching the getTowerList argument order.
    return towerListRepository.getTowerList(map, page)
}
